#!/usr/bin/env python3
"""Resolve deps.xml as Gradle would (highest version of each group:artifact wins, AARs unpacked),
link the resources with Debian's aapt2, and write build/deps/pom.xml: the parent of pom.xml, listing
every class-path jar as a system-scope dependency. It also lays out the source roots that pom.xml
compiles (build/src): src/main/java less the files that pom.xml's `not.yet.compiling` list names, and
the stand-ins of stubs/.   Usage: python3 tools/deps.py && mvn -B test"""
import os, re, subprocess, sys, zipfile, shutil, glob, struct, hashlib
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
OUT = os.path.join(ROOT, 'build', 'deps')  # outside target/, so that `mvn clean` keeps it
# resources are linked against API 34's framework: Debian's framework-res.apk (API 29) lacks android:attr/lStar
# that androidx.core needs, and this aapt2 (Android 10) misreads API 35's resources.arsc
FRAMEWORK = ('org.robolectric', 'android-all', '14-robolectric-10818077')
DEP = 'org.apache.maven.plugins:maven-dependency-plugin:3.11.0'


def mvn(pom, *args):
    r = subprocess.run(['mvn', '-B', '-q', '-Dstyle.color=never', '-f', pom] + list(args), capture_output=True, text=True)
    return r.returncode, re.sub(r'\x1b\[[0-9;]*m', '', r.stdout + r.stderr)


def vkey(v):
    return [(0, int(x), '') if x.isdigit() else (-1, 0, x) for x in re.split(r'[.-]', v)]


def vmax(a, b):
    return a if b is None or vkey(a) >= vkey(b) else b


def write_pom(path, pins):
    src = open(os.path.join(ROOT, 'deps.xml')).read()
    entries = ''.join(
        '<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>%s</dependency>\n'
        % (g, a, v, t) for (g, a), v in sorted(pins.items()) for t in ('', '<type>aar</type>'))
    open(path, 'w').write(src.replace('<!--PINS-->', entries))


def managed(text):
    """(g, a, v) of a POM's own <dependencyManagement> entries, BOM imports left out."""
    m = re.search(r'<dependencyManagement>(.*?)</dependencyManagement>', text, re.S)
    for d in re.findall(r'<dependency>(.*?)</dependency>', m.group(1) if m else '', re.S):
        f = dict(re.findall(r'<(groupId|artifactId|version|scope)>\s*([^<\s]+)', d))
        if f.get('scope') != 'import' and '$' not in f.get('version', '$'):
            yield f['groupId'], f['artifactId'], f['version']


def pom_text(repo, g, a, v):
    f = os.path.join(repo, g.replace('.', '/'), a, v, '%s-%s.pom' % (a, v))
    return open(f).read() if os.path.exists(f) else ''


def collect(repo):
    """Maven's tree (collect only, no downloads), re-run with every g:a pinned to the highest
    version seen anywhere in the graph until nothing changes. As in Gradle, a POM's own
    dependencyManagement entries for its own group (AndroidX publishes its Gradle constraints
    there) raise those artifacts when present; versions managed in deps.xml itself are final."""
    fixed = {(g, a): v for g, a, v in managed(open(os.path.join(ROOT, 'deps.xml')).read())}
    pins, pom, tree = dict(fixed), os.path.join(OUT, 'collect.xml'), os.path.join(OUT, 'tree.txt')
    for _ in range(30):
        write_pom(pom, pins)
        rc, log = mvn(pom, DEP + ':tree', '-Dverbose', '-DoutputFile=' + tree)
        m = re.search(r'Could not resolve version conflict among \[(.*)\] -> \[Help', log, re.S)
        if m:  # androidx POMs pin siblings with exact ranges like [1.13.0]
            ends = [c.split(' -> ')[-1].split(':') for c in re.split(r', (?=[\w.-]+:[\w.-]+:\w+:)', m.group(1))]
            best = None
            for e in ends:
                if e[:2] == ends[0][:2]:
                    best = vmax(e[-1].strip('[]').split(',')[0], best)
            pins[(ends[0][0], ends[0][1])] = best
            continue
        if rc:
            sys.exit(log)
        seen, nodes = {}, []
        for line in open(tree).read().splitlines()[1:]:
            body = line.lstrip('|+\\- ')
            omitted = body.startswith('(')
            coord = body.strip('(').split(' ')[0]
            p = coord.split(':')
            g, a, t, v, s = (p[0], p[1], p[2], p[-2], p[-1])
            c = p[3] if len(p) == 6 else ''
            vs = [v] + re.findall(r'(?:managed from|conflict with) \[?([\w.-]+)', body)
            for x in vs:
                seen[(g, a)] = vmax(x, seen.get((g, a)))
            if not omitted:
                nodes.append((g, a, t, c, s))
        for g, a, t, c, s in nodes:
            for cg, ca, cv in managed(pom_text(repo, g, a, pins.get((g, a), seen[(g, a)]))):
                if cg == g and (cg, ca) in seen:
                    seen[(cg, ca)] = vmax(cv, seen[(cg, ca)])
        new = dict(pins)
        new.update(seen)
        new.update(fixed)
        if new == pins:
            return pins, nodes
        pins = new
    sys.exit('versions did not settle')


def packaging(repo, g, a, v):
    m = re.search(r'<packaging>\s*([\w-]+)', pom_text(repo, g, a, v))
    return m.group(1) if m else 'jar'


def sources():
    """Link the compiled sources into build/src/{main,test}: src/main/java less pom.xml's list of
    files not yet compiling, plus stubs/map (main) and src/test/java and the other stubs/ (test)."""
    out = os.path.join(ROOT, 'build', 'src')
    shutil.rmtree(out, ignore_errors=True)
    m = re.search(r'<not.yet.compiling>(.*?)</not.yet.compiling>', open(os.path.join(ROOT, 'pom.xml')).read(), re.S)
    skip = set(m.group(1).split()) if m else set()
    roots = {'main': ['src/main/java', 'stubs/map'],
             'test': ['src/test/java', 'stubs/server', 'stubs/keystore', 'stubs/push', 'stubs/host']}
    for kind, dirs in roots.items():
        for d in dirs:
            base = os.path.join(ROOT, d)
            for f in glob.glob(os.path.join(base, '**', '*.*'), recursive=True):
                rel = os.path.relpath(f, base)
                if not f.endswith(('.java', '.kt')) or (d == 'src/main/java' and rel in skip):
                    continue
                dst = os.path.join(out, kind, rel)
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                os.symlink(f, dst)
    missing = sorted(skip - {os.path.relpath(f, os.path.join(ROOT, 'src/main/java'))
                             for f in glob.glob(os.path.join(ROOT, 'src/main/java/**/*.*'), recursive=True)})
    if missing:
        sys.exit('pom.xml not.yet.compiling names files that are not there: ' + ' '.join(missing))


def main():
    os.makedirs(OUT, exist_ok=True)
    sources()
    h = hashlib.sha256()
    for f in sorted(glob.glob(os.path.join(ROOT, 'src/main/res/**'), recursive=True)
                   + glob.glob(os.path.join(ROOT, 'src/main/assets/**'), recursive=True)) + [
            os.path.join(ROOT, f) for f in ('deps.xml', 'tools/deps.py', 'src/main/AndroidManifest.xml')]:
        if os.path.isfile(f):
            h.update(f.encode() + open(f, 'rb').read())
    stamp = os.path.join(OUT, 'stamp')
    if os.path.exists(os.path.join(OUT, 'pom.xml')) and os.path.exists(stamp) and open(stamp).read() == h.hexdigest():
        return print('deps: up to date')
    rc, repo = mvn(os.path.join(ROOT, 'deps.xml'), 'org.apache.maven.plugins:maven-help-plugin:3.5.2:evaluate', '-Dexpression=settings.localRepository', '-DforceStdout')
    repo = repo.strip().splitlines()[-1]
    pins, nodes = collect(repo)
    missing = sorted('%s:%s:%s' % (g, a, pins[(g, a)]) for g, a, t, c, s in nodes if not pom_text(repo, g, a, pins[(g, a)]))
    if missing:  # Maven's tree just warns about these
        sys.exit('not served by the repository (no POM): ' + ' '.join(missing))
    # one entry per g:a(:classifier); type from the winning version's own POM (jar refs to AARs abound)
    final = {}
    for g, a, t, c, s in nodes:
        if t == 'pom':
            continue
        k = (g, a, c)
        v = pins[(g, a)]
        pk = packaging(repo, g, a, v)
        if pk == 'pom':
            continue
        final[k] = (v, 'aar' if pk == 'aar' else t if t not in ('aar', 'bundle') else 'jar')
    # download exactly those files, non-transitively, in one Maven run
    fetch = os.path.join(OUT, 'fetch.xml')
    deps = ''.join(
        '<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>%s</type>%s'
        '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n'
        % (g, a, v, typ, '<classifier>%s</classifier>' % c if c else '') for (g, a, c), (v, typ) in sorted(final.items()))
    open(fetch, 'w').write('<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>fetch</artifactId>'
                           '<version>0</version><packaging>pom</packaging><dependencies>\n%s</dependencies></project>' % deps)
    rc, log = mvn(fetch, DEP + ':resolve', DEP + ':get', '-Dtransitive=false', '-Dartifact=%s:%s:%s' % FRAMEWORK)
    if rc:
        sys.exit(log)
    # unpack AARs; collect class-path jars, res dirs, packages, manifests
    jars, resdirs, packages, manifests = [], [], [], []
    shutil.rmtree(os.path.join(OUT, 'aar'), ignore_errors=True)
    for (g, a, c), (v, typ) in sorted(final.items()):
        f = os.path.join(repo, g.replace('.', '/'), a, v, '%s-%s%s.%s' % (a, v, '-' + c if c else '', typ))
        if typ != 'aar':
            jars.append((g, a, c or None, v, f))
            continue
        d = os.path.join(OUT, 'aar', '%s__%s' % (g, a))
        with zipfile.ZipFile(f) as z:
            z.extractall(d)
        for j in ['classes.jar'] + sorted(os.path.relpath(p, d) for p in glob.glob(os.path.join(d, 'libs', '*.jar'))):
            if os.path.exists(os.path.join(d, j)):
                desynth(os.path.join(d, j))
                jars.append((g, a, None if j == 'classes.jar' else os.path.basename(j)[:-4], v, os.path.join(d, j)))
        if os.path.isdir(os.path.join(d, 'res')) and os.listdir(os.path.join(d, 'res')):
            resdirs.append(os.path.join(d, 'res'))
        manifests.append(os.path.join(d, 'AndroidManifest.xml'))
        p = re.search(r'package="([^"]+)"', open(manifests[-1]).read())
        if p and p.group(1) not in packages:
            packages.append(p.group(1))
    g, a, v = FRAMEWORK
    framework = os.path.join(repo, g.replace('.', '/'), a, v, '%s-%s.jar' % (a, v))
    jars.append(('app.onloc.gen', 'r', None, '0', resources(resdirs, packages, manifests, framework)))
    def var(p):  # Maven warns about system paths without a variable
        for root, name in ((OUT, '${deps.dir}'), (repo, '${deps.repo}')):
            if p.startswith(root + os.sep):
                return name + p[len(root):]
        return p
    dep = ''.join(
        '    <dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>%s'
        '<scope>system</scope><systemPath>%s</systemPath></dependency>\n'
        % (g, a, v, '<classifier>%s</classifier>' % c if c else '', var(p)) for g, a, c, v, p in jars)
    open(os.path.join(OUT, 'pom.xml'), 'w').write(
        '<project xmlns="http://maven.apache.org/POM/4.0.0">\n  <modelVersion>4.0.0</modelVersion>\n'
        '  <groupId>app.onloc.gen</groupId><artifactId>deps</artifactId><version>0</version><packaging>pom</packaging>\n'
        '  <properties><deps.repo>%s</deps.repo><deps.dir>%s</deps.dir></properties>\n'
        '  <dependencies>\n%s  </dependencies>\n</project>\n' % (repo, OUT, dep))
    open(stamp, 'w').write(h.hexdigest())
    print('deps: %d jars (%d from AARs), %d res dirs, %d R packages -> %s'
          % (len(jars), sum(1 for j in jars if j[4].startswith(OUT)), len(resdirs), len(packages), OUT))


def desynth(jar):
    """Clear ACC_SYNTHETIC on Kotlin's `name$default` methods (default-argument stubs) so that javac,
    which never resolves synthetic members, lets Java code call e.g. SnapshotStateKt.mutableStateOf$default.
    A folder instead of a jar: the class files in it are patched in place (the app's own Kotlin classes,
    between kotlinc and javac)."""
    if os.path.isdir(jar):
        for f in glob.glob(os.path.join(jar, '**', '*.class'), recursive=True):
            data = open(f, 'rb').read()
            if b'$default' in data:
                open(f, 'wb').write(desynth_class(data))
        return
    tmp = jar + '.tmp'
    with zipfile.ZipFile(jar) as zin, zipfile.ZipFile(tmp, 'w', zipfile.ZIP_STORED) as zout:
        for e in zin.infolist():
            data = zin.read(e)
            if e.filename.endswith('.class') and b'$default' in data:
                data = desynth_class(data)
            e.compress_type = zipfile.ZIP_STORED
            zout.writestr(e, data)
    os.replace(tmp, jar)


def desynth_class(b):
    """The class file b with ACC_SYNTHETIC cleared on its `*$default` methods."""
    def patch(b):
        b, i, cp = bytearray(b), 10, {}
        n = struct.unpack_from('>H', b, 8)[0]
        k = 1
        while k < n:
            tag = b[i]
            if tag == 1:
                ln = struct.unpack_from('>H', b, i + 1)[0]
                cp[k] = bytes(b[i + 3:i + 3 + ln])
                i += 3 + ln
            else:
                i += 1 + {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}[tag]
                k += tag in (5, 6)
            k += 1
        i += 6
        i += 2 + 2 * struct.unpack_from('>H', b, i)[0]
        for member in (0, 1):  # fields, then methods
            count = struct.unpack_from('>H', b, i)[0]
            i += 2
            for _ in range(count):
                flags, name = struct.unpack_from('>HH', b, i)
                if member and flags & 0x1000 and cp.get(name, b'').endswith(b'$default'):
                    struct.pack_into('>H', b, i, flags & ~0x1000)
                attrs = struct.unpack_from('>H', b, i + 6)[0]
                i += 8
                for _ in range(attrs):
                    i += 6 + struct.unpack_from('>I', b, i + 2)[0]
        return bytes(b)
    return patch(b)


def merge_manifests(app, libs, out):
    """A small manifest merger: the libraries' <application> components (providers, activities,
    receivers, services; same-named ones merged) and permissions join the app's manifest."""
    A = '{http://schemas.android.com/apk/res/android}'
    ET.register_namespace('android', A[1:-1])
    root = ET.parse(app).getroot()
    pkg, application = root.get('package'), root.find('application')

    def add(parent, child):
        name = child.get(A + 'name')
        same = [c for c in parent if name and c.tag == child.tag and c.get(A + 'name') == name]
        if same:
            for grandchild in child:
                add(same[0], grandchild)
        else:
            for e in child.iter():
                for k, v in list(e.attrib.items()):
                    if k.startswith('{http://schemas.android.com/tools}'):
                        del e.attrib[k]
                    else:
                        e.set(k, v.replace('${applicationId}', pkg))
            parent.append(child)
    for lib in libs:
        m = ET.parse(lib).getroot()
        for c in m.findall('permission') + m.findall('uses-permission'):
            add(root, c)
        for c in m.findall('application/*'):
            add(application, c)
    ET.ElementTree(root).write(out, encoding='utf-8', xml_declaration=True)
    return pkg


def resources(resdirs, packages, manifests, framework):
    """aapt2: R.java for the app and every AAR package, plus the resource APK Robolectric loads."""
    gen, cls, flat = (os.path.join(OUT, d) for d in ('r-src', 'r-classes', 'flat'))
    for d in (gen, cls, flat):
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d)
    manifest = os.path.join(OUT, 'AndroidManifest.xml')
    app_pkg = merge_manifests(os.path.join(ROOT, 'src/main/AndroidManifest.xml'), manifests, manifest)
    apk = os.path.join(OUT, 'resources.ap_')
    overlays = []
    for i, r in enumerate(resdirs + [os.path.join(ROOT, 'src/main/res')]):  # later -R overrides earlier
        z = os.path.join(flat, '%03d.zip' % i)
        subprocess.run(['aapt2', 'compile', '--dir', r, '-o', z], check=True)
        overlays += ['-R', z]
    # --non-final-ids: javac/kotlinc would inline final ids, and stale classes then point at moved resources
    cmd = ['aapt2', 'link', '--non-final-ids', '-I', framework, '--manifest', manifest, '-o', apk, '--java', gen,
           '--auto-add-overlay', '-A', os.path.join(ROOT, 'src/main/assets'), '--extra-packages', ':'.join(p for p in packages if p != app_pkg)] + overlays
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit('aapt2 failed:\n' + r.stdout + r.stderr)
    srcs = glob.glob(os.path.join(gen, '**', '*.java'), recursive=True)
    subprocess.run(['javac', '-nowarn', '--release', '17', '-d', cls] + srcs, check=True)
    cfg = os.path.join(cls, 'com', 'android', 'tools')
    os.makedirs(cfg)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n'
                % (apk, manifest, app_pkg))
    jar = os.path.join(OUT, 'r.jar')
    subprocess.run(['jar', 'cf', jar, '-C', cls, '.'], check=True)
    return jar


if __name__ == '__main__':
    if sys.argv[1:2] == ['--desynth']:
        desynth(sys.argv[2])
    else:
        main()
